// Stand-in for MoLang's runtime; the stand-in animations need none.
package com.bedrockk.molang.runtime;

public class MoLangRuntime {
}

// Stand-in for MoLang's Expression: here, a number to evaluate.
package com.bedrockk.molang;

public interface Expression {
    double evaluate();
}

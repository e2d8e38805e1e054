// Stand-in for FML's FMLPaths: the config dir is ./config, or the standin.configDir system property.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() { return Path.of(System.getProperty("standin.configDir", "config")); }
}

// Stand-in for AndroidAutoSize (not served by the registry): the global settings object; no density
// adaptation is applied here, the settings are only kept.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean customFragment;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public void setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
    }

    public boolean getCustomFragment() {
        return customFragment;
    }
}

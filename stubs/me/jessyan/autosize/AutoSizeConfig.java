// Stand-in for AndroidAutoSize's AutoSizeConfig: the design width (manifest meta-data design_width_in_dp) and font-scale settings AutoSize applies.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean excludeFontScale;
    private float privateFontScale;
    int designWidthInDp;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** True: text ignores the system font scale. */
    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    public void setExcludeFontScale(boolean exclude) {
        excludeFontScale = exclude;
    }

    /** The app's own font scale; 0 or less means none. */
    public float getPrivateFontScale() {
        return privateFontScale;
    }

    public void setPrivateFontScale(float scale) {
        privateFontScale = scale;
    }
}

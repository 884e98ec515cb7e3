// Stand-in for MultiStatePage (not served by the registry): keeps the global state page config.
package com.zy.multistatepage;

public final class MultiStatePage {
    private static MultiStateConfig config;

    private MultiStatePage() {
    }

    public static void config(MultiStateConfig config) {
        MultiStatePage.config = config;
    }
}

// Stand-in for MultiStatePage (not served by the registry): the global look of state pages
// (fade duration, icons, messages).
package com.zy.multistatepage;

/**
 * These values are only held: no state page in this stub reads them, unlike the library, whose
 * state pages show these icons and messages and fade over alphaDuration.
 */
public class MultiStateConfig {
    final long alphaDuration;
    final int errorIcon;
    final int emptyIcon;
    final String emptyMsg;
    final String loadingMsg;
    final String errorMsg;

    private MultiStateConfig(Builder b) {
        alphaDuration = b.alphaDuration;
        errorIcon = b.errorIcon;
        emptyIcon = b.emptyIcon;
        emptyMsg = b.emptyMsg;
        loadingMsg = b.loadingMsg;
        errorMsg = b.errorMsg;
    }

    public static class Builder {
        private long alphaDuration;
        private int errorIcon;
        private int emptyIcon;
        private String emptyMsg;
        private String loadingMsg;
        private String errorMsg;

        public Builder alphaDuration(long alphaDuration) {
            this.alphaDuration = alphaDuration;
            return this;
        }

        public Builder errorIcon(int errorIcon) {
            this.errorIcon = errorIcon;
            return this;
        }

        public Builder emptyIcon(int emptyIcon) {
            this.emptyIcon = emptyIcon;
            return this;
        }

        public Builder emptyMsg(String emptyMsg) {
            this.emptyMsg = emptyMsg;
            return this;
        }

        public Builder loadingMsg(String loadingMsg) {
            this.loadingMsg = loadingMsg;
            return this;
        }

        public Builder errorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
            return this;
        }

        public MultiStateConfig build() {
            return new MultiStateConfig(this);
        }
    }
}

package app.log.core;

/** Stand-in for the logging SDK's settings: a log level and a tag. */
public final class Extras {
    public final int level;
    public final String tag;

    private Extras(Builder builder) {
        level = builder.level;
        tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int level;
        private String tag = "";

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Extras build() {
            return new Extras(this);
        }
    }
}

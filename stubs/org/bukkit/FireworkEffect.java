// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
    public enum Type { BALL_LARGE }

    private final Builder built;

    private FireworkEffect(Builder built) {
        this.built = built;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return built.type + " " + built.colors + (built.flicker ? " flicker" : "") + (built.trail ? " trail" : "");
    }

    public static final class Builder {
        private boolean flicker, trail;
        private Type type;
        private final List<Color> colors = new ArrayList<>();

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder withColor(Color... colors) {
            this.colors.addAll(List.of(colors));
            return this;
        }

        /**
         * Bukkit throws here when no colour was given and defaults the type to BALL; this stub
         * does neither.
         */
        public FireworkEffect build() {
            return new FireworkEffect(this);
        }
    }
}

package com.quadavex.ssom.game;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_bug_report = 2131232358;

        private drawable() {
        }
    }

    public static final class id {
        public static final int debugAction;
        public static final int textViewFPS;

        private id() {
        }

        static {
            debugAction = 2131361990;
            textViewFPS = 2131362535;
        }
    }

    public static final class layout {
        public static final int widgets;

        private layout() {
        }

        static {
            widgets = 2131558539;
        }
    }
}

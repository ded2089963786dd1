package app.core.monkeysphone.ui.screen.detailmobile;

import exchange.ExchangeHelper;
import insurance.SelectionListener;

/** What the detail screen's presenter asks the screen to do: refresh, apply a choice, compare, show the spec. */
public abstract class DetailEvent {
    /** Recompute and redraw the consultation. */
    public static final class Refresh extends DetailEvent {
    }

    /** Apply a service the user picked. */
    public static final class Select extends DetailEvent {
        private final SelectionListener selection;

        public Select(SelectionListener selection) {
            this.selection = selection;
        }

        public SelectionListener getSelection() {
            return selection;
        }
    }

    /** Compare the consultation with another device. */
    public static final class Compare extends DetailEvent {
        private final ExchangeHelper data;

        public Compare(ExchangeHelper data) {
            this.data = data;
        }

        public ExchangeHelper getData() {
            return data;
        }
    }

    /** Show or hide the device spec. */
    public static final class SpecVisibility extends DetailEvent {
        private final boolean visible;

        public SpecVisibility(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }
    }
}

package common.widget.bar;

/**
 * Marks a bottom bar that picks the picture's background; it asks nothing of the bar.
 */
public interface BgBarView {
}

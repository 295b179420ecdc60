package common.ui.base;

/**
 * Marks a panel that the editor shows in its tool bar area; it asks nothing of the panel.
 */
public interface ToolBarPanel {
}

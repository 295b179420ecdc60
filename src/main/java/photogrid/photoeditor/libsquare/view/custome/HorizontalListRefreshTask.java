/*
 * A Runnable whose only action, when run, is to ask the wrapped HorizontalListView for a new
 * layout pass.
 */
package photogrid.photoeditor.libsquare.view.custome;

class HorizontalListRefreshTask implements Runnable {

    final HorizontalListView listView;

    HorizontalListRefreshTask(HorizontalListView _instance) {
        this.listView = _instance;
    }

    @Override
    public void run() {
        this.listView.requestLayout();
    }

}

/*
 * An activity type that implements OnlineStoreMarker and exposes a mutable static string bgType,
 * initially "bgpics".
 */
package org.galmerix.lib.onlinestore.activity;

import org.galmerix.lib.activity.BaseActivity;
import org.galmerix.lib.onlinestore.widget.OnlineStoreMarker;

public class OnlineBgPicsActivity extends BaseActivity implements OnlineStoreMarker {
	public static String bgType="bgpics";
}

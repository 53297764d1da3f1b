/*
 * Activity with no members of its own; all its behavior comes from BaseActivity.
 */
package com.jallarex.utils.views;

import com.jallarex.base.BaseActivity;

public class ReadMe extends BaseActivity {

}

/*
 * Abstract activity typed by its ViewBinding; it adds nothing to BaseActivity.
 */
package com.dalravia.lib.common.combase;

import androidx.viewbinding.ViewBinding;

import com.dalravia.base.core.base.BaseActivity;

public abstract class FbBaseActivity<VB extends ViewBinding> extends BaseActivity<VB> {
}

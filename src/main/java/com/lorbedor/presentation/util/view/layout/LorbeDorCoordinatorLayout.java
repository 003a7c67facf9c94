/*
 * Subclasses CoordinatorLayout without adding behavior; each constructor passes its arguments
 * unchanged to the matching CoordinatorLayout constructor.
 */
package com.lorbedor.presentation.util.view.layout;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

public class LorbeDorCoordinatorLayout extends CoordinatorLayout
{
	public LorbeDorCoordinatorLayout(Context context)
	{
		super(context);
	}
	
	public LorbeDorCoordinatorLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public LorbeDorCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
}

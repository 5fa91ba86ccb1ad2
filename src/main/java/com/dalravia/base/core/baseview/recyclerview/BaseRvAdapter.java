/*
 * Adapts a list of BaseRvItemInfo entries to RecyclerView, with each entry's view type choosing
 * which BaseRvItemView subclass displays it. onCreateViewHolder asks RvViewManager for the class
 * registered for a type and builds it by reflection through a (Context, FragmentManager,
 * ViewGroup) constructor, taking the holder that the item view made for itself. onBindViewHolder
 * hands the adapter, item count, position and entry to the item view's updateView, then records
 * the view weakly under that position for getItemView. The attach, detach and recycle callbacks
 * forward to the item view's onAttached, onDetached and onRelease, which drive its status. The
 * infos list is public and shared, so callers that change it must notify the adapter themselves.
 */
package com.dalravia.base.core.baseview.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalravia.base.core.baseview.recyclerview.item.BaseRvItemInfo;
import com.dalravia.base.core.baseview.recyclerview.item.BaseRvViewHolder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;

public class BaseRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	/**
	 * Maps a position to the item view last bound there, held weakly so a view RecyclerView no
	 * longer uses can be collected; rebinding a position overwrites its entry, and entries are
	 * never removed.
	 */
	private HashMap<Integer, WeakReference<BaseRvItemView>> views = new HashMap<>();

	public ArrayList<BaseRvItemInfo> infos;
	public FragmentManager fragmentManager;

	public BaseRvAdapter(Context context, FragmentManager fragmentManager,
						 ArrayList<BaseRvItemInfo> infos) {
		this.fragmentManager = fragmentManager;
		this.infos = infos;
		this.context = context;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
	}

	/**
	 * 获得列表数据的信息
	 *
	 * @param position 位置
	 * @return 数据信息，若位置无效则返回null
	 */
	public BaseRvItemInfo getItem(int position) {
		// Null list, negative or past-the-end positions all yield null instead of throwing.
		if (null == infos || position < 0 || position >= infos.size()) {
			return null;
		}
		return infos.get(position);
	}

	/**
	 * 获得列表项目的总数
	 */
	@Override
	public int getItemCount() {
		return infos == null ? 0 : infos.size();
	}

	/**
	 * 获得列表视图
	 *
	 * @param position 位置
	 * @return 视图，若没有则返回null
	 */
	public BaseRvItemView getItemView(int position) {
		// Returns null when the position was never bound or its view has been collected; the view
		// returned may since have been rebound to a different position.
		if (views.containsKey(position)) {
			WeakReference<BaseRvItemView> itemView = views.get(position);
			if (null != itemView && null != itemView.get()) {
				return itemView.get();
			}
		}
		return null;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions at or past the end report type -1, which has no registered class in
		// RvViewManager.
		if (null != infos && infos.size() > position) {
			return infos.get(position).getViewType();
		}
		return -1;
	}

	/**
	 * 判断是否是悬浮的类型
	 *
	 * @param position 位置
	 */
	public boolean isFloatingPosition(int position) {
		// Positions at or past the end count as not floating.
		if (position < infos.size()) {
			return infos.get(position).isFloating();
		}
		return false;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
		if (null == holder2) {
			return;
		}
		if (null == infos) {
			return;
		}
		// The cast holds because every holder this adapter creates is a BaseRvViewHolder obtained
		// from an item view.
		BaseRvViewHolder holder = (BaseRvViewHolder) holder2;

		BaseRvItemInfo info = infos.get(position);
		BaseRvItemView v = holder.getBaseView();
		// Binding must come before the map update so getItemView never hands out a view still
		// showing old data.
		v.updateView(this, infos.size(), position, info);
		v.setTag(position);
		views.put(position, new WeakReference<BaseRvItemView>(v));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		// The view type is the key into RvViewManager's registry; an unregistered type yields null
		// and so no holder.
		Class c = RvViewManager.getInstance().getViewClass(type);

		BaseRvViewHolder holder = null;

		if (null != c) {
			try {
				// A holder is built only when a FragmentManager was supplied; otherwise null is
				// returned.
				if (null != fragmentManager) {
					Constructor constructor = c
							.getDeclaredConstructor(Context.class, FragmentManager.class, ViewGroup.class);
					// Lets subclasses keep their constructor non-public.
					constructor.setAccessible(true);
					BaseRvItemView view = (BaseRvItemView) constructor.newInstance(context, fragmentManager,
							parent);
					holder = view.getViewHolder();
				}

			} catch (Exception e) {
				// Any reflection failure, such as a missing constructor or an exception thrown
				// inside it, is printed, and null is returned.
				e.printStackTrace();
			}
		}
		return holder;
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder2) {
		if (null == holder2) {
			return;
		}
		BaseRvViewHolder holder = (BaseRvViewHolder) holder2;
		holder.getBaseView().onAttached();
		//重设holder参数
		ViewGroup.LayoutParams p = holder2.itemView.getLayoutParams();
		// With a staggered grid, an item spans every column exactly when its registered span size
		// equals the total span count: for example, span size 2 with 2 counts spans both columns,
		// while 1 of 2 occupies a single column.
		if ((null != p) && (p instanceof StaggeredGridLayoutManager.LayoutParams)) {
			int spanSize = RvViewManager.getInstance().getSpanSize(holder.getBaseView().getInfo().getViewType());
			int validSpansCount = RvViewManager.getInstance().getSpanCounts();
			((StaggeredGridLayoutManager.LayoutParams) p).setFullSpan(spanSize == validSpansCount);
		}
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder2) {
		if (null == holder2) {
			return;
		}
		BaseRvViewHolder holder = (BaseRvViewHolder) holder2;
		holder.getBaseView().onDetached();
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder2) {
		if (null == holder2) {
			return;
		}
		BaseRvViewHolder holder = (BaseRvViewHolder) holder2;
		holder.getBaseView().onRelease();
	}
}

/*
 * Shows a list of City objects, choosing the row kind from each object's class: a LocatedCity row
 * shows the location state, a HotCity row holds a nested three-column grid over the separate
 * hotData list, and any other City shows its name. Picks go out through InnerListener.cityClick
 * and locate requests through InnerListener.locate. updateLocateState writes the new LocatedCity
 * into position 0, so the located row must stay there, and it defers the repaint while the
 * attached RecyclerView scrolls until refreshLocationItem runs. scrollToSection jumps to the first
 * row whose getSection equals the given string.
 */
package com.gallero.jituuserandroid.widget.citypicker.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.citypicker.model.City;
import com.gallero.jituuserandroid.widget.citypicker.model.HotCity;
import com.gallero.jituuserandroid.widget.citypicker.model.LocatedCity;

import java.util.List;

/**
 * 城市列表：LocatedCity 一行显示定位城市，HotCity 一行显示热门城市宫格，其余每行一个城市。
 * 定位状态：123 定位中，132 定位成功，321 定位失败。
 */
public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared only by equality; a state other than these three shows the city name and ignores
     * clicks on the located row.
     */
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;

    private static final int VIEW_TYPE_LOCATED = 1;
    private static final int VIEW_TYPE_HOT = 2;
    private static final int VIEW_TYPE_DEFAULT = 3;
    private static final int HOT_SPAN_COUNT = 3;

    private final Context context;
    private final List<City> data;
    private final List<HotCity> hotData;
    private int locateState;
    private boolean autoLocate;
    /**
     * Keeps the automatic locate to one call per adapter, even though bindLocated runs every time
     * row 0 is rebound.
     */
    private boolean locateRequested;
    // 定位结果已更新但还没刷新到界面（列表滚动中）
    private boolean locationChanged;
    private InnerListener innerListener;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    public CityListAdapter(Context context, List<City> data, List<HotCity> hotData, int locateState) {
        this.context = context;
        this.data = data;
        this.hotData = hotData;
        this.locateState = locateState;
    }

    /**
     * 定位行第一次显示时自动开始定位
     */
    public void autoLocate(boolean autoLocate) {
        this.autoLocate = autoLocate;
    }

    public void setInnerListener(InnerListener innerListener) {
        this.innerListener = innerListener;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public City getItem(int position) {
        return data.get(position);
    }

    /**
     * 更新定位结果；列表滚动中时等 refreshLocationItem() 再刷新
     */
    public void updateLocateState(LocatedCity location, int state) {
        // Position 0 must already hold the located row, since set replaces whatever is there; an
        // empty list makes set throw IndexOutOfBoundsException.
        data.set(0, location);
        locateState = state;
        // With no RecyclerView attached nothing is scrolling, so the repaint goes through at once.
        if (recyclerView == null || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            locationChanged = false;
            notifyItemChanged(0);
        } else {
            // refreshLocationItem repaints row 0 later only while this flag is still set.
            locationChanged = true;
        }
    }

    public void refreshLocationItem() {
        // Does nothing when no update was postponed, so repeated calls cause no extra repaints.
        if (locationChanged) {
            locationChanged = false;
            notifyItemChanged(0);
        }
    }

    /**
     * 滚动到该分组的第一项（没有这个分组时不动）
     */
    public void scrollToSection(String section) {
        if (data == null || section == null) {
            return;
        }
        // Linear scan that stops at the first match; the hot row answers to "热门" and the located
        // row to "定位", e.g. "B" stops at the first city whose pinyin starts with B.
        for (int i = 0; i < data.size(); i++) {
            if (section.equals(data.get(i).getSection())) {
                if (layoutManager != null) {
                    // Offset 0 puts the row at the top of the list, while scrollToPosition only
                    // scrolls until the row is visible.
                    layoutManager.scrollToPositionWithOffset(i, 0);
                } else if (recyclerView != null) {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so updateLocateState can check the scroll state; cleared again on detach.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public int getItemViewType(int position) {
        City city = data.get(position);
        if (city instanceof LocatedCity) {
            return VIEW_TYPE_LOCATED;
        } else if (city instanceof HotCity) {
            return VIEW_TYPE_HOT;
        }
        return VIEW_TYPE_DEFAULT;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_LOCATED:
                return new NameHolder(inflater.inflate(R.layout.widget_city_list_located, parent, false), R.id.tv_city_located_name);
            case VIEW_TYPE_HOT:
                View view = inflater.inflate(R.layout.widget_city_list_hot, parent, false);
                RecyclerView hotRv = (RecyclerView) view.findViewById(R.id.rv_city_list_hot);
                // Each hot row gets its own grid adapter over hotData; nested scrolling is off so
                // the grid does not pass scrolls to the outer list.
                hotRv.setLayoutManager(new GridLayoutManager(parent.getContext(), HOT_SPAN_COUNT));
                hotRv.setNestedScrollingEnabled(false);
                hotRv.setAdapter(new HotAdapter());
                // Anonymous holder: the hot row needs no per-position binding, so onBindViewHolder
                // leaves it alone.
                return new RecyclerView.ViewHolder(view) {
                };
            default:
                return new NameHolder(inflater.inflate(R.layout.widget_city_list_item, parent, false), R.id.tv_city_list_name);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_LOCATED) {
            bindLocated((NameHolder) holder, (LocatedCity) data.get(position));
        } else if (viewType == VIEW_TYPE_DEFAULT) {
            final City city = data.get(position);
            final NameHolder nameHolder = (NameHolder) holder;
            nameHolder.nameTv.setText(city.getCity().getName());
            nameHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time and can be -1 (NO_POSITION) while
                    // the row is being removed; city is the one captured at bind time.
                    onCityClick(nameHolder.getAdapterPosition(), city);
                }
            });
        }
    }

    private void bindLocated(final NameHolder holder, final LocatedCity located) {
        // LOCATING always shows the locating text; FAILURE shows the failed text only when no name
        // is known, so a known city stays visible; any other state shows the name, which may be
        // null.
        String name = located.getCity() == null ? null : located.getCity().getName();
        if (locateState == LOCATING) {
            name = context.getString(R.string.text_locating);
        } else if (locateState == FAILURE && (name == null || name.length() == 0)) {
            name = context.getString(R.string.text_locate_failed);
        }
        holder.nameTv.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locateState == SUCCESS) {
                    onCityClick(holder.getAdapterPosition(), located);
                } else if (locateState == FAILURE) {
                    // 定位失败时点击重新定位
                    locateState = LOCATING;
                    // Switching to LOCATING before notifying makes the rebind show the locating
                    // text and ignore clicks until updateLocateState brings a new state.
                    notifyItemChanged(0);
                    if (innerListener != null) {
                        innerListener.locate();
                    }
                }
            }
        });
        // This runs on every bind, but locateRequested limits it to one call: the first bind of
        // the located row while autoLocate is on, the state is LOCATING and a listener is set; a
        // listener set later waits for a rebind.
        if (autoLocate && !locateRequested && locateState == LOCATING && innerListener != null) {
            locateRequested = true;
            innerListener.locate();
        }
    }

    private void onCityClick(int position, City city) {
        if (innerListener != null) {
            innerListener.cityClick(position, city);
        }
    }

    /**
     * Shared by located, plain and hot-grid rows; the name view id differs per layout, so it is
     * passed in.
     */
    private static class NameHolder extends RecyclerView.ViewHolder {
        private final TextView nameTv;

        NameHolder(View itemView, int nameId) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(nameId);
        }
    }

    /**
     * 热门城市宫格
     */
    private class HotAdapter extends RecyclerView.Adapter<NameHolder> {

        @Override
        public NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_city_grid_item, parent, false),
                    R.id.tv_city_grid_name);
        }

        @Override
        public void onBindViewHolder(final NameHolder holder, int position) {
            // Reads hotData, which is separate from data; a click reports the grid position, not a
            // position in the outer list.
            final HotCity city = hotData.get(position);
            holder.nameTv.setText(city.getCity().getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCityClick(holder.getAdapterPosition(), city);
                }
            });
        }

        @Override
        public int getItemCount() {
            return hotData == null ? 0 : hotData.size();
        }
    }
}

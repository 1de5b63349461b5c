package com.draleza.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draleza.addonsforminecraftpe.R;
import com.draleza.project.holders.CategoryViewHolder;
import com.draleza.project.holders.ContentViewHolder;
import com.draleza.project.holders.StoreViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.CategoryItemData;
import model.ContentItem;
import model.StoreItemData;

/**
 * The one adapter of every list: content tiles (ContentViewHolder), category tiles
 * (CategoryViewHolder) and store tiles (StoreViewHolder). Category and store items pick their own
 * holder; the view type chooses among the content tile variants.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Span count handed to the sub-category pages; each page works out its own columns. */
    public static final int defaultSpanCount = 1;
    public static final int downloadedViewType = 1;
    public static final int offersViewType = 2;
    private static final int DEFAULT_VIEW_TYPE = 0;
    private static final int RELATED_VIEW_TYPE = 3;
    private static final int CATEGORY_VIEW_TYPE = 4;
    private static final int STORE_VIEW_TYPE = 5;

    public static int defaultViewType() {
        return DEFAULT_VIEW_TYPE;
    }

    public static int categoryViewType() {
        return CATEGORY_VIEW_TYPE;
    }

    public static int getRelatedViewType() {
        return RELATED_VIEW_TYPE;
    }

    /** The files pager shows one content type per page. */
    public static int getItemsPerPage() {
        return 1;
    }

    private final Function1<Integer, Unit> onItemSelected;
    private Function1<Integer, Unit> onItemClick;
    private List<Object> items = new ArrayList<>();
    private int viewType = DEFAULT_VIEW_TYPE;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private boolean loadMoreEnabled = true;

    public RecyclerViewAdapter() {
        this(null);
    }

    public RecyclerViewAdapter(Function1<Integer, Unit> onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    /** Also called on a click, after the selection listener given to the constructor. */
    public void setOnItemClickListener(Function1<Integer, Unit> listener) {
        onItemClick = listener;
    }

    /** The list is kept by reference: callers that change it in place refresh with notifyDataSetChanged. */
    @SuppressWarnings("unchecked")
    public void setItems(List<?> items) {
        this.items = (List<Object>) items;
    }

    public List<Object> getItems() {
        return items;
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    /** Shows this adapter in the list, with the layout manager when one is set. */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (layoutManager != null) recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getAdapter() != this) recyclerView.setAdapter(this);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (recyclerView != null) recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** The whole list is handed over at once; the flag only records whether more may follow. */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof StoreItemData) return STORE_VIEW_TYPE;
        if (item instanceof CategoryItemData) return CATEGORY_VIEW_TYPE;
        return viewType;
    }

    private void onSelected(int position) {
        if (onItemSelected != null) onItemSelected.invoke(position);
        if (onItemClick != null) onItemClick.invoke(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (type == STORE_VIEW_TYPE) {
            return new StoreViewHolder(inflater.inflate(R.layout.item_store, parent, false));
        }
        if (type == CATEGORY_VIEW_TYPE) {
            return new CategoryViewHolder(inflater.inflate(R.layout.item_category, parent, false), position -> {
                onSelected(position);
                return Unit.INSTANCE;
            });
        }
        View view = inflater.inflate(R.layout.item_content, parent, false);
        // Offers scroll sideways: two and a half tiles across.
        if (type == offersViewType && parent.getWidth() > 0) {
            view.getLayoutParams().width = parent.getWidth() * 2 / 5;
        }
        return new ContentViewHolder(view, position -> {
            onSelected(position);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof StoreViewHolder) {
            ((StoreViewHolder) holder).bind((StoreItemData) item);
        } else if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).bind((CategoryItemData) item);
        } else {
            // Downloaded files are already the user's: no price tag.
            ((ContentViewHolder) holder).bind((ContentItem) item, getItemViewType(position) == downloadedViewType, true);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ContentViewHolder) ((ContentViewHolder) holder).setActive(true);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ContentViewHolder) ((ContentViewHolder) holder).setActive(false);
    }
}

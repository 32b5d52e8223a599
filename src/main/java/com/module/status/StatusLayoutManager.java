/*
 * Keeps one view in the content layout's slot at a time: the content itself, or a loading, empty
 * or error layout. Each of those three layouts is inflated on its first show and reused after
 * that. Every show method ends in replace, which swaps the view now in the parent for the new one
 * at the same child index, using the content view's layout params. The Builder holds the content
 * view, texts, image, button visibility and listener. The layout settings are read only when a
 * layout is first inflated, so later Builder changes do not reach a layout that has already been
 * built.
 */
package com.module.status;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.library.R;

/**
 * Swaps the content view in its parent for a loading, empty or error layout (same place and layout
 * params), and back for showSuccessLayout.
 */
public class StatusLayoutManager {
    private final Builder builder;
    /**
     * current tracks which view fills the slot. It starts as the content view, so the first
     * replace swaps the content out.
     */
    private View current, loadingLayout, emptyLayout, errorLayout;

    private StatusLayoutManager(Builder builder) {
        this.builder = builder;
        current = builder.contentLayout;
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            // Created once and kept, so showing loading again re-adds the same view instead of
            // inflating a new one.
            loadingLayout = inflate(R.layout.status_layout_loading);
        }
        replace(loadingLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = inflate(R.layout.status_layout_empty);
            ((ImageView) emptyLayout.findViewById(R.id.status_empty_img)).setImageResource(builder.emptyImgId);
            ((TextView) emptyLayout.findViewById(R.id.status_empty_text)).setText(builder.emptyText);
            // The empty layout's button takes its text and visibility from the Builder when the
            // layout is first inflated.
            TextView click = emptyLayout.findViewById(R.id.status_empty_click);
            click.setText(builder.emptyClickText);
            click.setVisibility(builder.emptyClickVisible ? View.VISIBLE : View.GONE);
            click.setOnClickListener(v -> {
                // The listener is read at click time, so a null listener makes the click do
                // nothing, and one set later on the Builder still gets used.
                if (builder.listener != null) builder.listener.onEmptyChildClick(v);
            });
        }
        replace(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            errorLayout = inflate(R.layout.status_layout_error);
            // Unlike the empty layout, only the error button's visibility is configurable here.
            View click = errorLayout.findViewById(R.id.status_error_click);
            click.setVisibility(builder.errorClickVisible ? View.VISIBLE : View.GONE);
            click.setOnClickListener(v -> {
                if (builder.listener != null) builder.listener.onErrorChildClick(v);
            });
        }
        replace(errorLayout);
    }

    public void showSuccessLayout() {
        replace(builder.contentLayout);
    }

    private View inflate(int layoutId) {
        // Inflating with a null root gives the new view no layout params from its XML root;
        // replace supplies the content view's params instead.
        return LayoutInflater.from(builder.contentLayout.getContext()).inflate(layoutId, null);
    }

    private void replace(View view) {
        // Showing the view already in place returns early; without this, the view would be removed
        // and re-added to the parent.
        if (view == current) {
            return;
        }
        // If the current view has no parent, nothing moves in the hierarchy but current still
        // advances, so later swaps also find no parent.
        ViewGroup parent = (ViewGroup) current.getParent();
        if (parent != null) {
            // Reusing the index keeps sibling order. For example, content at index 2 after a
            // toolbar at 0 and a header at 1 is replaced at 2, not appended after later siblings.
            int index = parent.indexOfChild(current);
            parent.removeViewAt(index);
            parent.addView(view, index, builder.contentLayout.getLayoutParams());
        }
        current = view;
    }

    public static final class Builder {
        private final View contentLayout;
        private boolean emptyClickVisible = true, errorClickVisible = true;
        private int emptyImgId = R.drawable.status_empty_default;
        private String emptyText, emptyClickText;
        private OnStatusChildClickListener listener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
            // The defaults come from string resources at construction, and the setters below
            // overwrite them.
            emptyText = contentLayout.getContext().getString(R.string.status_layout_manager_empty);
            emptyClickText = contentLayout.getContext().getString(R.string.status_layout_manager_retry);
        }

        public Builder setDefaultEmptyClickViewVisible(boolean visible) {
            emptyClickVisible = visible;
            return this;
        }

        public Builder setDefaultErrorClickViewVisible(boolean visible) {
            errorClickVisible = visible;
            return this;
        }

        public Builder setDefaultEmptyImg(int imgId) {
            emptyImgId = imgId;
            return this;
        }

        public Builder setDefaultEmptyText(String text) {
            emptyText = text;
            return this;
        }

        public Builder setDefaultEmptyClickViewText(String text) {
            emptyClickText = text;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}

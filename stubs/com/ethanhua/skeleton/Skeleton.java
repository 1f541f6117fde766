// Stand-in for Skeleton 1.1 (ethanhua): Skeleton.bind(recyclerView) builds a screen that, while
// shown, gives the RecyclerView an adapter of placeholder rows (the load() layout, repeated);
// hide() puts the real adapter back. Shimmer is a plain alpha pulse here.
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class Skeleton {

    public static Builder bind(RecyclerView recyclerView) {
        return new Builder(recyclerView);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter actualAdapter;
        private int layoutResId;
        private boolean shimmer = true;
        /**
         * Always 10 placeholder rows in this stub, because the builder has no count() setter; the
         * library's builder has count() to change it, and also color(), angle(), duration() and
         * frozen(). Ten is the library's default count as well.
         */
        private int itemCount = 10;

        Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            this.actualAdapter = adapter;
            return this;
        }

        public Builder load(int skeletonLayoutResID) {
            this.layoutResId = skeletonLayoutResID;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public SkeletonScreen show() {
            SkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static class RecyclerViewSkeletonScreen implements SkeletonScreen {
        private final Builder builder;
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> skeletonAdapter;

        RecyclerViewSkeletonScreen(final Builder builder) {
            this.builder = builder;
            skeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(builder.layoutResId, parent, false);
                    return new RecyclerView.ViewHolder(view) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    if (builder.shimmer) {
                        Animation pulse = new AlphaAnimation(1f, 0.4f);
                        pulse.setDuration(800);
                        pulse.setRepeatMode(Animation.REVERSE);
                        pulse.setRepeatCount(Animation.INFINITE);
                        holder.itemView.startAnimation(pulse);
                    }
                }

                @Override
                public int getItemCount() {
                    return builder.itemCount;
                }
            };
        }

        @Override
        public void show() {
            builder.recyclerView.setAdapter(skeletonAdapter);
        }

        @Override
        public void hide() {
            builder.recyclerView.setAdapter(builder.actualAdapter);
        }
    }
}

package recycler;

import android.view.ViewGroup;

/**
 * Adapter contract: item count, creating a holder for a parent, and binding a holder to a
 * position.
 */
public abstract class ItemAdapter {
    public abstract int getItemCount();

    public abstract void onBindViewHolder(ItemHolder holder, int position);

    public abstract ItemHolder onCreateViewHolder(ViewGroup parent);
}

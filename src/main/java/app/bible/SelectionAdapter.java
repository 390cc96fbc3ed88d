/*
 * Shows each entry of a list as a tappable row and, on a tap, sends a local broadcast with action
 * "reactToSelectionChange". Row text comes from items, and the broadcast id comes from ids at the
 * same position. selectMode picks whether that id goes in the "select" or the "unselect" extra,
 * with -1 in the other.
 */
package app.bible;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvira.RandomVerse.R;

import java.io.Serializable;
import java.util.List;

public class SelectionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Row texts are cast to CharSequence when bound. ids must line up with them by position and
     * hold at least as many entries, or a tap on a later row throws.
     */
    private List items;
    private List ids;
    private View inflatedView;
    /**
     * Unboxed in the click listener, so a null value throws there rather than here.
     */
    private Boolean selectMode;

    //Declare constructor to pass in context and datasource
    public SelectionAdapter(List dataSource, List ids, Boolean selectMode, Context context) {
        this.items = dataSource;
        this.ids = ids;
        this.selectMode = selectMode;
        this.context = context;
    }
    //Method to create viewholder from inflated custom layout

    @Override
    public SelectionAdapter.SelectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself.
        inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selection_item, viewGroup, false);
        return new SelectionAdapter.SelectionViewHolder(inflatedView);
    }

    //return size of dataSource
    @Override
    public int getItemCount() {
        return items.size();
    }

    //Bind values to textviews
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bind((SelectionAdapter.SelectionViewHolder) viewHolder, position);
    }

    public void bind(SelectionViewHolder viewHolder, int position) {

        viewHolder.title.setText((CharSequence) items.get(position));

        // Clicking an item broadcasts which id to select or unselect
        viewHolder.container.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent("reactToSelectionChange");
                        // position is the one captured at bind time. With selectMode false,
                        // tapping row 2 sends select = ids.get(2) and unselect = -1; with it true
                        // the two values swap.
                        if (selectMode) {
                            intent.putExtra("select", -1);
                            intent.putExtra("unselect", (Serializable) ids.get(position));
                        } else {
                            intent.putExtra("select", (Serializable) ids.get(position));
                            intent.putExtra("unselect", -1);
                        }

                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        // Rebinds every row from items and ids as they stand now; nothing in this
                        // adapter edits either list.
                        notifyDataSetChanged();
                    }
                });
    }

    // Holds the views of one list item
    public class SelectionViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView title;

        public SelectionViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.listItemContainer);
            title = v.findViewById(R.id.listItemTitle);
        }
    }
}

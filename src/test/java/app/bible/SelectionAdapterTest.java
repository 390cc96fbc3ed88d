/*
 * A Robolectric test that tapping a SelectionAdapter row sends a local "reactToSelectionChange"
 * broadcast. The row's number goes into the "select" extra or the "unselect" extra, depending on
 * the adapter's mode. The test collects the broadcasts, lays out a real RecyclerView, taps the
 * second row once in each mode and drains the main looper before reading the result.
 */
package app.bible;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvira.RandomVerse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectionAdapterTest {

    @Test
    public void tapBroadcastsSelectOrUnselect() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Intent> received = new ArrayList<>();
        // The receiver only appends intents, so the last element of received is always the
        // broadcast from the latest tap.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("reactToSelectionChange"));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The list must be attached to the activity's window before it can be laid out and its
        // rows clicked.
        activity.setContentView(list);

        for (boolean selectMode : new boolean[]{false, true}) {
            list.setAdapter(new SelectionAdapter(Arrays.asList("First", "Second", "Third"), Arrays.asList(10, 20, 30), selectMode, activity));
            // The explicit 480x800 measure and layout make the RecyclerView create and bind its
            // rows; without it getChildAt(1) would return null.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);

            // Child 1 is the second item, "Second", whose number is 20.
            View row = list.getChildAt(1);
            assertEquals("Second", ((TextView) row.findViewById(R.id.listItemTitle)).getText().toString());
            row.findViewById(R.id.listItemContainer).performClick();
            // Local broadcasts reach receivers through the main looper, so it must be idled before
            // received is read.
            shadowOf(Looper.getMainLooper()).idle();

            Intent intent = received.get(received.size() - 1);
            // Both extras default to 0 when absent, so a missing extra fails. Traced: with
            // selectMode false a tap gives select=20 and unselect=-1; with selectMode true it
            // gives select=-1 and unselect=20.
            assertEquals(selectMode ? -1 : 20, intent.getIntExtra("select", 0));
            assertEquals(selectMode ? 20 : -1, intent.getIntExtra("unselect", 0));
        }
        // Two taps must yield exactly two broadcasts, so a tap that sent twice would fail here.
        assertEquals(2, received.size());
    }
}

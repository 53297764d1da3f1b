/*
 * Robolectric tests of the Service 360 screens: the main fragment with its open and closed tabs,
 * highlight list, line chart and footer; the full-screen GraphActivity; the GraphDialog shown over
 * a HistoryFragment host; and ServiceROViewDetailsActivity for a past repair order. Fragments are
 * shown in a PageHost activity, which also serves as the ViewModelProvider owner and as the shadow
 * that records started activities. Activities are built and set up with Robolectric.buildActivity.
 * The counts and strings asserted are the data these screens show in this test setup.
 */
package com.jallarex.ui.ro.openro.service360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.PageHost;
import com.jallarex.ui.ro.openro.service360.activity.GraphActivity;
import com.jallarex.ui.ro.openro.service360.activity.ServiceROViewDetailsActivity;
import com.jallarex.ui.ro.openro.service360.dialog.GraphDialog;
import com.jallarex.ui.ro.openro.service360.fragments.HistoryFragment;

import androidx.lifecycle.ViewModelProvider;

import app.repairorder.RepairOrderViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Service 360, its highlights and history pages, its graph and a past RO. */
@RunWith(RobolectricTestRunner.class)
public class Service360FragmentTest {

    /**
     * Closes the PageHost windows after each test so that one test's fragment does not carry over
     * into the next.
     */
    @After
    public void tearDown() {
        PageHost.closeAll();
    }

    @Test
    public void showsHighlightsAndOpensTheGraph() {
        PageHost host = PageHost.show(new Service360Fragment());
        // By default the open card is visible and the closed one is gone; the next test checks the
        // reverse after ll_close is clicked.
        assertEquals(View.VISIBLE, host.findViewById(R.id.cv_open).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.cv_closed).getVisibility());
        assertTrue(PageHost.texts(host.findViewById(R.id.recycler_action_taken_by)).contains("Dealer"));

        RecyclerView highlights = host.findViewById(R.id.rv_firstRecycler);
        // Four highlight rows are expected, and the texts collected from the bound rows by
        // PageHost.texts must include Schedule and 14144.
        assertEquals(4, highlights.getAdapter().getItemCount());
        assertTrue(PageHost.texts(highlights).contains("Schedule"));
        assertTrue(PageHost.texts(highlights).contains("14144"));
        assertTrue(host.findViewById(R.id.lineChart) instanceof LineChart);

        // The fullscreen button must start GraphActivity; getNextStartedActivity reads the intent
        // the host activity recorded, and nothing is actually launched.
        host.findViewById(R.id.bt_fullscreenAction).performClick();
        assertEquals(GraphActivity.class.getName(),
                Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTabsShowOneListAtATimeAndTheArrowFoldsTheDetails() {
        PageHost host = PageHost.show(new Service360Fragment());
        host.findViewById(R.id.ll_close).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.cv_closed).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.cv_open).getVisibility());

        // btn_dropdown_toggle flips details_container: the first click hides it and the second
        // shows it again.
        host.findViewById(R.id.btn_dropdown_toggle).performClick();
        assertEquals(View.GONE, host.findViewById(R.id.details_container).getVisibility());
        host.findViewById(R.id.btn_dropdown_toggle).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.details_container).getVisibility());
    }

    @Test
    public void theFooterMovesTheRepairOrderToTheNextOrPreviousPage() {
        PageHost host = PageHost.show(new Service360Fragment());
        // The view model is taken in the host activity's scope. For the footer's tab change to be
        // seen here, the fragment must use that same scope.
        RepairOrderViewModel ro = new ViewModelProvider(host).get(RepairOrderViewModel.class);
        // Starting from tab 5, save_next must move to 6 and back_image must return to 5; the
        // LiveData value is read directly, without an observer.
        ro.switchTab(5);
        host.findViewById(R.id.save_next).performClick();
        assertEquals(6, (int) ro.getTabPositionLive().getValue());
        host.findViewById(R.id.back_image).performClick();
        assertEquals(5, (int) ro.getTabPositionLive().getValue());
    }

    @Test
    public void theGraphScreenDrawsTheChartAndCloses() {
        // setup runs create, start and resume, so the chart already exists when it is clicked
        // below.
        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class).setup().get();
        assertTrue(graph.findViewById(R.id.lineChart) instanceof LineChart);
        assertEquals(View.VISIBLE, graph.findViewById(R.id.lineChart).getVisibility());
        // a tap on the chart shows the RO's card, whose "View RO" opens the past RO's details
        graph.findViewById(R.id.lineChart).performClick();
        PageHost.idle();
        // The chart click opens a card in a dialog; PageHost.idle lets the dialog show before
        // shownDialogView looks up its View RO link.
        PageHost.shownDialogView(R.id.tv_view_link).performClick();
        assertEquals(ServiceROViewDetailsActivity.class.getName(),
                Shadows.shadowOf(graph).getNextStartedActivity().getComponent().getClassName());
        // In this activity bt_fullscreenAction finishes the screen instead of opening a graph.
        graph.findViewById(R.id.bt_fullscreenAction).performClick();
        assertTrue(graph.isFinishing());
    }

    @Test
    public void theGraphDialogListsItsNotesAndClosesOnlyByItsButton() {
        PageHost host = PageHost.show(new HistoryFragment());
        GraphDialog dialog = new GraphDialog();
        // The dialog is shown through the host's support fragment manager under the tag graph, so
        // its removal can later be checked by that tag.
        dialog.show(host.getSupportFragmentManager(), "graph");
        PageHost.idle();
        // The bullet prefix is part of the expected note text.
        assertTrue(PageHost.texts(dialog.getView()).contains("\u2022 Brake pedal spongy"));
        dialog.getView().findViewById(R.id.iv_close).performClick();
        PageHost.idle();
        // After iv_close and an idle, the fragment manager must hold no fragment tagged graph.
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("graph") == null);
    }

    @Test
    public void aPastRoShowsItsPartsAndLabourTables() {
        ServiceROViewDetailsActivity ro = Robolectric.buildActivity(ServiceROViewDetailsActivity.class).setup().get();
        RecyclerView parts = ro.findViewById(R.id.rvParts);
        RecyclerView labour = ro.findViewById(R.id.rvLabour);
        // Six parts rows and three labour rows are expected, and their texts must include Part
        // Amount and Code:1.
        assertEquals(6, parts.getAdapter().getItemCount());
        assertEquals(3, labour.getAdapter().getItemCount());
        assertTrue(PageHost.texts(parts).contains("Part Amount"));
        assertTrue(PageHost.texts(labour).contains("Code:1"));
    }
}

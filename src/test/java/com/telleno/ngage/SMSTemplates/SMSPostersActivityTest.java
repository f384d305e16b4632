package com.telleno.ngage.SMSTemplates;

import static com.telleno.ngage.TestSupport.idleUntil;
import static com.telleno.ngage.TestSupport.seedPixel;
import static com.telleno.ngage.TestSupport.shownPixel;
import static com.telleno.ngage.TestSupport.imageUri;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.Posters.PosterClient;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Smorix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SMS poster templates by the client's profession; an insurance adviser's plans and plan-info table. */
@RunWith(RobolectricTestRunner.class)
public class SMSPostersActivityTest {

    private static final String TEMPLATES = "https://app-backend.example/files/posters/sms-templates/";

    private static String row(TableLayout table, int index) {
        StringBuilder cells = new StringBuilder();
        TableRow row = (TableRow) table.getChildAt(index);
        for (int i = 0; i < row.getChildCount(); i++) cells.append(i > 0 ? "|" : "").append(((TextView) row.getChildAt(i)).getText());
        return cells.toString();
    }

    @Test
    public void templatesFollowTheProfession() throws Exception {
        PosterClient.signIn();
        Smorix session = new Smorix(RuntimeEnvironment.getApplication());
        session.save("client_profession", "insurance_advisor");
        SMSPostersActivity screen = Robolectric.buildActivity(SMSPostersActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.postersView);
        idleUntil(() -> grid.getAdapter().getItemCount() == 1 && TEMPLATES.concat("endowment-1.png").equals(imageUri(screen.findViewById(R.id.greeting_poster_imageview))));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.plans_list).getVisibility());
        assertEquals("Asha Rao", ((TextView) screen.findViewById(R.id.footer_name)).getText().toString());

        screen.findViewById(R.id.children_plan).performClick();
        idleUntil(() -> TEMPLATES.concat("children-1.png").equals(imageUri(screen.findViewById(R.id.greeting_poster_imageview))));
        screen.findViewById(R.id.show_plan_info).performClick();
        TableLayout table = screen.findViewById(R.id.plan_info_table);
        // Header, the plan's row, a divider, the total; the figures for children poster 1, and its three notes.
        assertEquals(4, table.getChildCount());
        assertEquals("Plan No.|Term|Sum Assured", row(table, 0));
        assertEquals("734|19 / 24|500000", row(table, 1).replaceAll("[^0-9/| ]", ""));
        assertEquals("Total|500000", row(table, 3).replaceAll("[^0-9A-Za-z|]", ""));
        assertEquals(3, ((LinearLayout) screen.findViewById(R.id.plan_disclaimer_layout)).getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.plan_info_layout).getVisibility());

        session.save("client_profession", "businessman");
        SMSPostersActivity business = Robolectric.buildActivity(SMSPostersActivity.class).setup().get();
        RecyclerView businessGrid = business.findViewById(R.id.postersView);
        idleUntil(() -> TEMPLATES.concat("business-1.png").equals(imageUri(business.findViewById(R.id.greeting_poster_imageview))));
        assertEquals(1, businessGrid.getAdapter().getItemCount());
        assertEquals(seedPixel("posters/sms-templates/business-1.png"), shownPixel(business.findViewById(R.id.greeting_poster_imageview)));
        assertEquals(View.GONE, business.findViewById(R.id.plans_list).getVisibility());
        assertEquals(View.GONE, business.findViewById(R.id.show_plan_info).getVisibility());
    }
}

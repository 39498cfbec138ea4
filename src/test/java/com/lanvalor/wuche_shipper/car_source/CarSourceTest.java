package com.lanvalor.wuche_shipper.car_source;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.ATestCase;
import com.lanvalor.wuche_shipper.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Car sources: the list, calling the driver, the details. */
public class CarSourceTest extends ATestCase {

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheBranchsCarsCallsTheDriverAndShowsDetails() {
        login();
        JsonObject other = server.store().list("carSources").get(0).getAsJsonObject().deepCopy();
        other.addProperty("branchCode", "B999"); // another branch's car is not listed
        server.store().list("carSources").add(other);
        CarSourceActivity a = open(CarSourceActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals(10, rows(rv));
        list(rv);
        assertEquals(11, rows(rv));
        assertEquals("139****0001", text(row(rv, 0), R.id.tv_phone));

        click(row(rv, 0).findViewById(R.id.iv_phone));
        Intent dial = nextStarted(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        click(row(rv, 0));
        CarSourceInfoActivity info = open(CarSourceInfoActivity.class, nextStarted(a).getExtras());
        assertEquals("张师傅", text(info.getWindow().getDecorView(), R.id.tv_vehicleOwner));
        assertEquals("晋A10001 重型半挂牵引车 空车", text(info.getWindow().getDecorView(), R.id.tv_carInfo));
        assertEquals("3.5", text(info.getWindow().getDecorView(), R.id.tv_score));
    }
}

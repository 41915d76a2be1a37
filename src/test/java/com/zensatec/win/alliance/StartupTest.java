package com.zensatec.win.alliance;

import android.app.Activity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartupTest extends AppTest {
    @Test
    public void homePageShowsTheServersGoods() {
        Activity main = start(MainActivity.class);
        assertTrue(texts(main.findViewById(android.R.id.content)).contains("柠檬茶"));
    }
}

/*
 * Runs the launch path from start to end under Robolectric. It prints rather than asserts, so it
 * records where the launch lands; the Host helpers do the launching, the opening and the text
 * collecting.
 */
package com.valderio.nnxx;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on its host: launches it as the launcher does, allows what it asks for, runs the
 * launch until the next screen opens and prints that screen and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Intent next = Host.launch();
        Activity screen = Host.open(next);
        Host.waitFor(() -> true);
        System.out.println("Screen: " + screen.getClass().getName());
        // First the texts of the whole window, then those of any dialog shown, as Host collects
        // them.
        System.out.print(Host.texts(screen.getWindow().getDecorView()));
        System.out.print(Host.dialogTexts());
    }
}

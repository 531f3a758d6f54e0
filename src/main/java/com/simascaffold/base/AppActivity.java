package com.simascaffold.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Root of the scaffold's screens.
 */
public class AppActivity extends AppCompatActivity {
}

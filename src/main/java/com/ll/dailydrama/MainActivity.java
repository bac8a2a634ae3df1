/*
 * Inflates activity_main, takes the NavController from the NavHostFragment at nav_host_fragment
 * and links the bottom bar to it. Tapping a tab then navigates to its destination, and the checked
 * item follows navigation.
 */
package com.ll.dailydrama;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Hosts the three tabs (首页, 素材, 我的) in nav_host_fragment.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Needs a NavHostFragment at nav_host_fragment once setContentView returns; otherwise this
        // line throws.
        NavController navController = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
        NavigationUI.setupWithNavController(navView, navController);
    }
}

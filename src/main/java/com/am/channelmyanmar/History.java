/*
 * Screen that MainActivity's History button opens; no code beyond AppCompatActivity's own.
 */
package com.am.channelmyanmar;

import androidx.appcompat.app.AppCompatActivity;

public class History extends AppCompatActivity {
}

/*
 * Screen that MainActivity's Comedy button opens; no code beyond AppCompatActivity's own.
 */
package com.am.channelmyanmar;

import androidx.appcompat.app.AppCompatActivity;

public class Comedy extends AppCompatActivity {
}

/*
 * Empty abstract Fragment subclass that adds no members of its own.
 */
package com.valrobex.privacy.ui;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment2 extends Fragment {
}

package app.form;

import androidx.fragment.app.Fragment;

/** The body of a form dialog. */
public abstract class ContentFragment extends Fragment {
}

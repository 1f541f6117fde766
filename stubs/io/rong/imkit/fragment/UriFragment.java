// Stand-in for io.rong.imkit.fragment.UriFragment of the RongCloud IMKit 2.x SDK: the base of the kit's
// fragments, which are told what to show by a rong:// URI (setUri, or the hosting activity's intent
// data) and set themselves up from it in initFragment once their view exists.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class UriFragment extends Fragment {
    public static final String RONG_URI = "RONG_URI";

    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
        if (!isStateSaved()) {
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            args.putParcelable(RONG_URI, uri);
            setArguments(args);
        }
    }

    public Uri getUri() {
        if (uri == null && getArguments() != null) uri = getArguments().getParcelable(RONG_URI);
        if (uri == null && getActivity() != null && getActivity().getIntent() != null) uri = getActivity().getIntent().getData();
        return uri;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment(getUri());
    }

    protected abstract void initFragment(Uri uri);

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(View view, int id) {
        return view == null ? null : (T) view.findViewById(id);
    }
}

/*
 * Builds a two-tab screen. A ViewPager holds the payment-history and study-history fragments, and
 * a TabLayout is linked to it. The views are inflated in onCreateView, and the pager is wired up
 * in onViewCreated once the view exists.
 */
package id.uny.siakad.ui.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.uny.siakad.R;
import id.uny.siakad.ui.pembayaran.PembayaranFragment;
import id.uny.siakad.ui.studi.StudiFragment;

public class StatusFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status, container,false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabLayout = view.findViewById(R.id.tablayout);
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        // The link is made before the adapter is set. TabLayout watches for adapter changes and
        // builds its tabs when setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);
        // The child fragment manager nests the tab fragments under this fragment, so their
        // lifecycle follows this one.
        FragmenAdapter fragmenAdapter = new FragmenAdapter(getChildFragmentManager());
        fragmenAdapter.addFrag(new PembayaranFragment(),"Tab1");
        fragmenAdapter.addFrag(new StudiFragment(), "Tab2");
        // Setting the adapter last means both pages are already added when the pager first asks
        // for its count.
        viewPager.setAdapter(fragmenAdapter);
    }


}

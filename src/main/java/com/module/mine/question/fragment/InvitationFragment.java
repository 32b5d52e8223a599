/*
 * Puts a vertical RecyclerView on screen with a newly created MyQAInvitationAdapter. This class
 * makes no request and gives the adapter no items, so the list shows only what the adapter holds
 * when it is built.
 */
package com.module.mine.question.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.module.base.ui.BaseMVPFragment;
import com.module.mine.R;
import com.module.mine.adapter.MyQAInvitationAdapter;
import com.module.mine.databinding.FragmentMyInvitationBinding;
import com.module.mine.question.fragment.contract.MyInvitationContract;
import com.module.mine.question.fragment.presenter.MyInvitationPresenter;

public class InvitationFragment extends BaseMVPFragment<MyInvitationContract.MyAnswerView, MyInvitationPresenter, FragmentMyInvitationBinding> implements MyInvitationContract.MyAnswerView {

    public static InvitationFragment newInstance(int position) {
        InvitationFragment fragment = new InvitationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_my_invitation;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {

        mBinding.mInvitationRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the RecyclerView keeps a reference to this adapter, because no field stores it, so
        // later code in this class cannot reach it to add items.
        MyQAInvitationAdapter myInvitationAdapter = new MyQAInvitationAdapter();
        mBinding.mInvitationRecycler.setAdapter(myInvitationAdapter);
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    /**
     * Both network callbacks are empty, so a presenter result changes nothing on screen.
     */
    @Override
    public void loadPublishDataSuccess() {

    }
}

/*
 * Shows a list of news items, newest first. onCreateView sets the toolbar and attaches a layout
 * manager and adapter to the list. When online it then fetches the news once, sorts the items by
 * creation date in reverse and appends them to the adapter. Tapping an item does nothing.
 */
package com.android.ecasino.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.android.ecasino.R;
import com.android.ecasino.adapter.NewsAdapter;
import com.android.ecasino.data.AllNews;
import com.android.ecasino.data.News;
import com.android.ecasino.network.ECasinoManager;
import com.android.ecasino.util.DialogUtil;
import com.android.ecasino.util.NetworkUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends BaseFragment {

	@Bind(R.id.newsRecycler) RecyclerView list;
	private NewsAdapter mNewsAdapter;

	public static NewsFragment newInstance() {
		return new NewsFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.news_fragment;
	}

	@Override
	protected void onCreateView() {
		getMainActivity().getToolbar().setTitleText(getString(R.string.news));
		getMainActivity().getToolbar().setVisibility(View.VISIBLE);
		getMainActivity().getToolbar().hideRightImage();

		// A LinearLayoutManager created this way lays items out vertically.
		list.setLayoutManager(new LinearLayoutManager(getActivity()));
		mNewsAdapter = new NewsAdapter(new NewsAdapter.NewsClickListener() {
			
			@Override
			public void onItemClicked(News data) {
			}
		});
		list.setAdapter(mNewsAdapter);

		if (NetworkUtil.isConnected(getActivity())) {
			pd.show();
			ECasinoManager.getInstance(getActivity()).getNews(new Callback<AllNews>() {

				@Override
				public void onResponse(Call<AllNews> call, Response<AllNews> response) {
					// A reply that comes after the fragment has left its activity is dropped.
					if (getMainActivity() != null) {
						pd.cancel();
						
						// A missing body leaves the list empty and shows no alert.
						if (response.body() != null) {
							List<News> news = response.body().getNews();
							// Sorts by cdate as "yyyy-MM-dd HH:mm:ss" and then reverses, so the
							// newest comes first. If a date fails to parse, the two count as equal.
							Collections.sort(news, new Comparator<News>() {
								
								@Override
								public int compare(News o1, News o2) {
									SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
									int comparison = 0;
									try {
										Date d1 = sdf.parse(o1.getCdate());
										Date d2 = sdf.parse(o2.getCdate());
										comparison = d1.compareTo(d2);
									} catch (ParseException e) {
										e.printStackTrace();
									}
									return comparison;
								}
							});
							// The sort is stable, so items with equal dates keep the server order;
							// the reverse then flips the whole list, those items included.
							Collections.reverse(news);
							// Appends to the adapter's list; the request runs once per view
							// creation.
							mNewsAdapter.getNews().addAll(news);
							
							mNewsAdapter.notifyDataSetChanged();
						}
					}
				}
				
				@Override
				public void onFailure(Call<AllNews> call, Throwable t) {
					if (getActivity() != null) {
						pd.cancel();
						DialogUtil.showAlertDialog(getActivity(), t.getMessage());
					}
				}
			});
		} else {
			// When offline, no request is sent and the list stays empty.
			DialogUtil.showAlertDialog(getActivity(), getString(R.string.no_active_network));
		}
	}
}

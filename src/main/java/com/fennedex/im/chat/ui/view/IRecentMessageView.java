package com.fennedex.im.chat.ui.view;

import com.fennedex.base.activity.IBaseView;

/** The conversation list page; it reads the view model's LiveData, so it needs nothing more. */
public interface IRecentMessageView extends IBaseView {
}

/*
 * Declares a presenter on the raw BasePresenter type, with no members of its own.
 */
package com.qualedex.car.presenter;

import com.qualedex.car.base.BasePresenter;

public class HelpNotePresenter extends BasePresenter {


}

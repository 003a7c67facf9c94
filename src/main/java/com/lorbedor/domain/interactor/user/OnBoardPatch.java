package com.lorbedor.domain.interactor.user;

import com.lorbedor.data.model.net.user.OnboardStatus;
import com.lorbedor.data.repository.user.IUserRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Fetches which first steps (group, task, shared folder, schedule, worksheet) the user has
 * already taken.
 */
public class OnBoardPatch {

    private final IUserRepository mUserRepository;

    @Inject
    public OnBoardPatch(IUserRepository userRepository) {
        mUserRepository = userRepository;
    }

    public Observable<OnboardStatus> execute() {
        return mUserRepository.getOnBoardStatus();
    }
}

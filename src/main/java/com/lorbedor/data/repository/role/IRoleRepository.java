/*
 * Declares how a project's role contacts are fetched, as an RxJava Observable.
 */
package com.lorbedor.data.repository.role;

import com.lorbedor.data.model.local.Contact;

import java.util.List;

import rx.Observable;

public interface IRoleRepository {
    Observable<List<Contact>> getRoleContacts(String projectId);
}

/*
 * Declares how the ambassador spread URL is fetched, as an Observable String.
 */
package com.lorbedor.data.repository.share;

import rx.Observable;

public interface IAmbassadorRepository {
    Observable<String> getAmbassadorSpreadUrl();
}

// Stand-in for OneSignal's OSInfluenceDataRepository.
package com.onesignal.influence.data;

public class OSInfluenceDataRepository {
    public OSInfluenceDataRepository(com.onesignal.u3_2 storage) {
    }
}

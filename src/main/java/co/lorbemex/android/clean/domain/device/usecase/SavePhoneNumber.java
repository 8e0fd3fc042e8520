/*
 * Stores a phone number in the DeviceRepository, either unconditionally or only when no complete
 * number is stored yet, then reports success synchronously within execute.
 */
package co.lorbemex.android.clean.domain.device.usecase;

import co.lorbemex.android.clean.data.device.DeviceRepositoryImpl;
import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.device.DeviceRepository;
import co.lorbemex.android.clean.entity.device.PhoneNumber;

public class SavePhoneNumber extends UseCase<SavePhoneNumber.RequestValues, SavePhoneNumber.ResponseValue> {
    public final DeviceRepository repository;

    public SavePhoneNumber(DeviceRepositoryImpl deviceRepositoryImpl) {
        this.repository = deviceRepositoryImpl;
    }

    @Override // co.lorbemex.android.clean.domain.UseCase
    public final void execute(RequestValues requestValues) {
        // The only constructor sets forceSave to true, so requests built by it always take this
        // branch and overwrite any stored number.
        if (requestValues.forceSave) {
            this.repository.savePhoneNumber(requestValues.phoneNumber);
        } else {
            PhoneNumber phoneNumber = this.repository.getPhoneNumber();
            // A null or incomplete stored number is replaced; a complete one is kept and the new
            // number is dropped.
            if (phoneNumber == null || !phoneNumber.isComplete()) {
                this.repository.savePhoneNumber(requestValues.phoneNumber);
            }
        }
        // Success is reported on every branch, including when nothing was saved.
        this.callback.onSuccess(new ResponseValue());
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public final boolean forceSave;
        public final PhoneNumber phoneNumber;

        public RequestValues(PhoneNumber phoneNumber) {
            this.phoneNumber = phoneNumber;
            this.forceSave = true;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}

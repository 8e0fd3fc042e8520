/*
 * Reads the stored phone number from the device repository and reports it through the use case
 * callback, wrapped in a ResponseValue. The lookup is synchronous and takes no input.
 */
package co.lorbemex.android.clean.domain.device.usecase;

import co.lorbemex.android.clean.data.device.DeviceRepositoryImpl;
import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.device.DeviceRepository;
import co.lorbemex.android.clean.entity.device.PhoneNumber;

public class GetPhoneNumber extends UseCase<GetPhoneNumber.RequestValues, GetPhoneNumber.ResponseValue> {
    public final DeviceRepository repository;

    /**
     * Takes the concrete repository but uses it only through DeviceRepository.
     */
    public GetPhoneNumber(DeviceRepositoryImpl deviceRepositoryImpl) {
        this.repository = deviceRepositoryImpl;
    }

    /**
     * No stored number is an error.
     */
    @Override // co.lorbemex.android.clean.domain.UseCase
    public final void execute(RequestValues requestValues) {
        // The callback is called exactly once per run, on the running thread, before execute
        // returns.
        PhoneNumber phoneNumber = this.repository.getPhoneNumber();
        if (phoneNumber == null) {
            this.callback.onError();
        } else {
            this.callback.onSuccess(new ResponseValue(phoneNumber));
        }
    }

    /**
     * Empty because the lookup needs no input, but UseCase requires a request type.
     */
    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        public final PhoneNumber phoneNumber;

        public ResponseValue(PhoneNumber phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public final PhoneNumber getPhoneNumber() {
            return phoneNumber;
        }
    }
}

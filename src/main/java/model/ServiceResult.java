package model;

/** The state of a request the detail screen's presenter runs: loading, empty, a value, or an error. */
public abstract class ServiceResult<T> {
    private ServiceResult() {
    }

    public static final class Loading<T> extends ServiceResult<T> {
    }

    public static final class Empty<T> extends ServiceResult<T> {
    }

    public static final class Success<T> extends ServiceResult<T> {
        private final T value;

        public Success(T value) {
            this.value = value;
        }

        public T value() {
            return value;
        }
    }

    public static final class Failure<T> extends ServiceResult<T> {
        private final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }

        public Throwable error() {
            return error;
        }
    }
}

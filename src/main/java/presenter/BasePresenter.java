package presenter;

/**
 * Type bound of LazyBaseFragment's presenter (createPresenter); callers use no members of it.
 */
public interface BasePresenter {
}

package cydafen.freewhatsapptips.activities;

/**
 * Base of the screens that are not built from fragments: everything comes from {@link BaseFragmentActivity}.
 */
public abstract class BaseActivity extends BaseFragmentActivity {
}

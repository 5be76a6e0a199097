package dialogs;

public class DialogHelper {
}

package app.widget;

import app.menu.MenuBuilder;
import app.menu.MenuPresenterCallback;

/** Action-menu presenter state: its menu, its callback and the id of the open submenu's item. */
public class ActionPresenter {
    public MenuBuilder menu;
    public MenuPresenterCallback callback;
    public int openSubMenuId;
}

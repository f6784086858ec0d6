package com.braredex.livecricketscore.exitactivity.moreapp;

import j.j0.b_2;
import j.j0.d_2;
import j.j0.l;

public interface MoreAppAPIInterface {

    @d_2
    @l("console/api/api.php")
    j.d_2<MoreAppList> getMoreAppList(@b_2("account_name") String accountName);
}
